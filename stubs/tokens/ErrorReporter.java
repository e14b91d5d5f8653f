// Stand-in for the R8-merged Firebase Realtime Database lambda that logs a token error.
package tokens;

import connection.ErrorLogger;

public final class ErrorReporter implements Runnable {
    private final ErrorLogger logger;
    private final String message;

    public ErrorReporter(ErrorLogger logger, String message, int kind) {
        this.logger = logger;
        this.message = message;
    }

    @Override
    public void run() {
        logger.error(message);
    }
}

// Stand-in for the executor that Firebase Realtime Database hands its token providers (the
// database client is not served).
package config;

import java.util.concurrent.ExecutorService;

public interface AuthConfig extends ExecutorService {
}

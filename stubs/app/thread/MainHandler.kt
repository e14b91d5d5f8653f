// Stand-in for kotlinx-coroutines-android's internal HandlerContext (the Main dispatcher built on
// a Handler), which cannot be constructed from outside the library.
package app.thread

import android.os.Handler

class MainHandler(val handler: Handler)

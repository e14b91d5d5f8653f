// Stand-in name for firebase-common's FirebaseApp.BackgroundStateChangeListener (served): the
// listener is that interface.
package core.base;

import com.google.firebase.FirebaseApp;

public interface AppStateListener extends FirebaseApp.BackgroundStateChangeListener {
}

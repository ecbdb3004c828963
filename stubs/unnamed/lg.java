// Stand-in for the app's activity base, which is not part of this source: a plain Activity.
package unnamed;

import android.app.Activity;

public class lg extends Activity {
}

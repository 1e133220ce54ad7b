// Stand-in for AndroidX's FragmentActivity: resumes its fragments after the activity resumes.
package androidx.fragment.app;

import android.app.Activity;

public class q_2 extends Activity {
    public final FragmentController t = new FragmentController(new u_2(this));

    @Override
    protected void onPostResume() {
        super.onPostResume();
        t.a.j.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        t.a.j.resumed = false;
    }
}

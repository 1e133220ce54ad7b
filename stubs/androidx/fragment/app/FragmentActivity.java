// Stand-in for AndroidX's FragmentActivity: resumes its fragments after the activity resumes.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    final FragmentHostCallback host = new FragmentHostCallback(this);

    public FragmentManager getSupportFragmentManager() {
        return host.fragmentManager;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        host.fragmentManager.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Fragments get no pause call here, unlike AndroidX.
        host.fragmentManager.resumed = false;
    }
}

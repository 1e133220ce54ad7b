// Stand-in for AndroidX AppCompat's AppCompatActivity.
package f;

public class d_2 extends androidx.fragment.app.q_2 {
}

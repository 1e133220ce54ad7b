// Stand-in for the consent service's ConsentInformation; a_2 is its update-failure listener.
package r5;

public interface b_2 {
    interface a_2 {
        void a(d_2 error);
    }
}

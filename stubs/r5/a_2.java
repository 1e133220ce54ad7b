// Stand-in for the consent service's form-dismissed listener.
package r5;

public interface a_2 {
    void a(d_2 error);
}

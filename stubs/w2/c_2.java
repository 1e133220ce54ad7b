// Stand-in for the ads service's OnInitializationCompleteListener.
package w2;

public interface c_2 {
    void a();
}

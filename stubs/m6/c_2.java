// Stand-in for kotlinx.coroutines' ContextScope.
package m6;

public final class c_2 {
    public final v5.f_2 a;

    public c_2(v5.f_2 context) {
        this.a = context;
    }
}

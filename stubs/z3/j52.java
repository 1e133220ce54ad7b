// Stand-in for the ads service's cipher factory interface.
package z3;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface j52 {
    Object b(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}

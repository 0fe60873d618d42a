// Stands in for Tink's EngineFactory strategy (a MessageDigest from a provider), which FileUtils
// implements.
package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface ResultCallback {

    Object getMessageDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}

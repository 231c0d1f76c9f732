/*
 * Creates sign and verify handlers that share one secret key, an algorithm that defaults to the
 * one named "HMAC", and the Android keystore provider. The Builder turns raw key bytes into a
 * SecretKeySpec, and build() refuses to run without a key. Each handler request builds fresh
 * SignParameters holding the configured algorithm.
 */
package security.hmac;

import keystore.KeyStoreProvider;

import crypto.DefaultSignHandler;
import crypto.DefaultVerifyHandler;
import crypto.SignAlgorithm;
import crypto.SignHandler;
import crypto.SignParameters;
import crypto.SignVerifyProvider;
import crypto.VerifyHandler;

import errors.CryptoException;

import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

public class HmacHandlerFactory implements SignVerifyProvider {
  private final SignAlgorithm algorithm;
  private final Key key;
  private final KeyStoreProvider store;

  private HmacHandlerFactory(
      KeyStoreProvider store,
      SignAlgorithm algorithm,
      Key key) {
    this.store = store;
    this.algorithm = algorithm;
    this.key = key;
  }

  @Override
  public SignHandler getSignHandler() throws CryptoException {
    SignParameters parameters = new SignParameters();
    parameters.setAlgorithm(algorithm);
    return new DefaultSignHandler(store, key, parameters, null);
  }

  @Override
  public VerifyHandler getVerifyHandler() throws CryptoException {
    SignParameters parameters = new SignParameters();
    parameters.setAlgorithm(algorithm);
    return new DefaultVerifyHandler(store, key, parameters, null);
  }

  public static class Builder {

    private SignAlgorithm algorithm = SignAlgorithm.forName("HMAC");
    private Key key;
    /**
     * Fixed to the Android keystore provider; the builder offers no setter for it.
     */
    private final KeyStoreProvider store = KeyStoreProvider.ANDROID_KEYSTORE;

    public HmacHandlerFactory build() throws CryptoException {
      if (this.key == null) {
        throw new CryptoException("key cannot be null");
      }
      return new HmacHandlerFactory(store, algorithm, key);
    }

    public Builder setAlgorithm(SignAlgorithm algorithm) {
      this.algorithm = algorithm;
      return this;
    }

    public Builder setKey(byte[] key) {
      // The spec is tagged with the algorithm set at this moment, so call setAlgorithm before
      // setKey; a later setAlgorithm does not re-tag the stored key. SecretKeySpec rejects null or
      // empty bytes with IllegalArgumentException.
      this.key = new SecretKeySpec(key, algorithm.getAlgorithm());
      return this;
    }
  }
}

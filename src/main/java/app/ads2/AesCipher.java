/*
 * Encrypts and decrypts byte data with AES in CBC mode and PKCS5 padding, using one Cipher shared
 * across the process. A single static Cipher is created lazily under cipherLock. Every use goes
 * through operationLock, because init, doFinal and getIV change or read that shared instance's
 * state. The encrypted form is the 16-byte IV followed by the ciphertext, passed through
 * AdsUtil.encode, and decrypt reverses exactly that layout.
 */
package app.ads2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import ads.api.AdsUtil;

public final class AesCipher {
  public static Cipher cipher;
  public static final Object cipherLock = new Object();
  public static final Object operationLock = new Object();

  /**
   * Mode 1 is Cipher.ENCRYPT_MODE, and a null SecureRandom lets the provider choose a fresh random
   * IV. The IV must be read inside the same lock as doFinal, or another thread could re-init the
   * cipher first. For example, 32 bytes of input pad to 48 bytes of ciphertext, giving 64 bytes
   * before encoding.
   */
  public final String encrypt(byte[] key, byte[] encryptedData) throws EngineException {
    int length = key.length;
    try {
      SecretKeySpec secretkeyspec = new SecretKeySpec(key, "AES");
      byte[] encrypted;
      byte[] iv;
      synchronized(operationLock) {
        getCipher().init(1, secretkeyspec, (SecureRandom) null);
        encrypted = getCipher().doFinal(encryptedData);
        iv = getCipher().getIV();
      }

      int totalLength = iv.length + encrypted.length;
      ByteBuffer buffer = ByteBuffer.allocate(totalLength);
      buffer.put(iv).put(encrypted);
      ((Buffer) buffer).flip();
      byte[] result = new byte[totalLength];
      buffer.get(result);
      return AdsUtil.encode(result, false);
    }
    catch (NoSuchAlgorithmException e)
    {
      throw new EngineException(e);
    }
    catch (InvalidKeyException e)
    {
      throw new EngineException(e);
    }
    catch (IllegalBlockSizeException e)
    {
      throw new EngineException(e);
    }
    catch (NoSuchPaddingException e)
    {
      throw new EngineException(e);
    }
    catch (BadPaddingException e)
    {
      throw new EngineException(e);
    }
  }

  /**
   * Input must decode to more than 16 bytes, because the first 16 are the IV and at least one
   * cipher block has to follow. Mode 2 is Cipher.DECRYPT_MODE. A wrong key or damaged data
   * surfaces as BadPaddingException, and that is wrapped in EngineException like every other
   * failure.
   */
  public final byte[] decrypt(byte[] key, String encrypted) throws EngineException {
    int length = key.length;
    try {
      byte[] decrypted = AdsUtil.decode(encrypted, false);
      int len = decrypted.length;
      if (len <= 16) {
        throw new EngineException();
      }
      ByteBuffer buffer = ByteBuffer.allocate(len);
      buffer.put(decrypted);
      ((Buffer) buffer).flip();

      byte[] iv = new byte[16];
      byte[] dataAfterIv = new byte[len - 16];
      buffer.get(iv);
      buffer.get(dataAfterIv);

      SecretKeySpec secretkeyspec = new SecretKeySpec(key, "AES");
      synchronized(operationLock) {
        getCipher().init(2, secretkeyspec, new IvParameterSpec(iv));
        return getCipher().doFinal(dataAfterIv);
      }

    }
    catch (NoSuchAlgorithmException e)
    {
      throw new EngineException(e);
    }
    catch (InvalidKeyException e)
    {
      throw new EngineException(e);
    }
    catch (IllegalBlockSizeException e)
    {
      throw new EngineException(e);
    }
    catch (NoSuchPaddingException e)
    {
      throw new EngineException(e);
    }
    catch (BadPaddingException e)
    {
      throw new EngineException(e);
    }
    catch (InvalidAlgorithmParameterException e)
    {
      throw new EngineException(e);
    }
    catch (IllegalArgumentException e)
    {
      throw new EngineException(e);
    }
  }

  /**
   * Every caller gets the same instance, so callers must also hold operationLock while using it.
   */
  public static final Cipher getCipher() throws NoSuchAlgorithmException, NoSuchPaddingException
  {
    synchronized (cipherLock) {
      if (cipher == null)
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      return cipher;
    }
  }
}

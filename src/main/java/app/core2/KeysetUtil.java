/*
 * Parses a serialized keyset and wraps it in a PublicKeyset. It rejects the keyset if any key's
 * material type value is 0, 1 or 2, or if the keyset has no keys. A separate helper reports
 * whether a throwable is an ErrnoException with errno EACCES.
 */
package app.core2;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.security.GeneralSecurityException;

/**
 * 密钥集工具类
 *
 * 该类用于处理密钥集的解析和权限检查。
 */
@Deprecated
public final class KeysetUtil {
    @Deprecated
    public static final PublicKeyset parseKeyset(byte[] keyset) throws GeneralSecurityException {
        try {
            KeysetMessage keysetValue =
                    KeysetMessage.parseFrom(keyset, ProtoRegistry.empty());
            for (KeysetEntry key : keysetValue.getKeys()) {
                // 拒绝包含私密密钥材料的密钥集
                if (key.getKeyData().getMaterialTypeValue() == 0 || key.getKeyData().getMaterialTypeValue() == 1 || key.getKeyData().getMaterialTypeValue() == 2) {
                    throw new GeneralSecurityException("keyset contains secret key material");
                }
            }
            // This check runs after the loop, so an empty keyset passes the material check and is
            // rejected here instead.
            if (keysetValue.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
            return new PublicKeyset(keysetValue);
        } catch (ProtoParseException e) {
            throw new GeneralSecurityException("invalid keyset");
        }
    }

    public static boolean isAccessDenied(Throwable e) {
        return e instanceof ErrnoException && ((ErrnoException) e).errno == OsConstants.EACCES;
    }
}

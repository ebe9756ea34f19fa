/*
 * Turns stored key data into a working primitive, chosen by variant. Variant 0 builds a
 * KeyedPrimitive from symmetric key bytes and the configured size. Any other variant rebuilds an
 * EC public key from its coordinates and wraps it in an EcHybridEncrypter. The encrypter also gets
 * the salt, the hash type and point format converted through CurveConverter, and a DemHelper for
 * the DEM key template.
 */
package app.core2;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

import common.CurveConverter;
import crypto.CurveUtils;

public final class EcPublicKeyParser
extends PrimitiveFactory {
    public final int variant;

    public EcPublicKeyParser(Class clazz, int variant) {
        super(clazz);
        this.variant = variant;
    }

    @Override
    public final Object toPrimitive(Object object) throws GeneralSecurityException {
        // The default arm is written first but handles every variant except 0. Case 0 is empty, so
        // it leaves the switch and reaches the symmetric path below.
        switch (this.variant) {
            default: {
                EcPublicKeyData keyData = (EcPublicKeyData)object;
                EcKeyParams params = keyData.getParams();
                KemParams kemParams = params.getKemParams();
                int curve = CurveConverter.toCurveType(kemParams.getCurveType());
                byte[] x = keyData.getX().toByteArray();
                byte[] y = keyData.getY().toByteArray();
                ECParameterSpec spec = CurveUtils.getCurveSpec(curve);
                // Signum 1 reads the coordinate bytes as unsigned, so the array {0xFF} gives 255
                // rather than -1.
                BigInteger affineX = new BigInteger(1, x);
                BigInteger affineY = new BigInteger(1, y);
                ECPoint point = new ECPoint(affineX, affineY);
                // The point is checked against the curve before the KeyFactory ever sees it.
                CurveUtils.checkPointOnCurve(point, spec.getCurve());
                ECPublicKeySpec keySpec = new ECPublicKeySpec(point, spec);
                ECPublicKey publicKey = (ECPublicKey)SecurityEngines.KEY_FACTORY.getInstance("EC").generatePublic(keySpec);
                DemHelper demHelper = new DemHelper(params.getDemParams().getKeyTemplate());
                return new EcHybridEncrypter(publicKey, kemParams.getSalt().toByteArray(), CurveConverter.toHashType(kemParams.getHashType()), CurveConverter.toPointFormat(params.getPointFormat()), demHelper);
            }
            case 0: 
        }
        SymmetricKeyData keyData = (SymmetricKeyData)object;
        return new KeyedPrimitive(keyData.getKeyValue().toByteArray(), keyData.getParams().getSize());
    }
}

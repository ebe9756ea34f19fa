/*
 * Deprecated adapter contract: destroy releases the adapter, and the two getters report the
 * concrete classes of its additional and server parameter types.
 */
package app.ads2;

import androidx.annotation.RecentlyNonNull;

import com.google.ads.mediation.MediationServerParameters;

@Deprecated
public interface MediationAdapter<ADDITIONAL_PARAMETERS, SERVER_PARAMETERS extends
        MediationServerParameters> {

    void destroy();

    @RecentlyNonNull
    Class<ADDITIONAL_PARAMETERS> getAdditionalParametersType();

    @RecentlyNonNull
    Class<SERVER_PARAMETERS> getServerParametersType();
}

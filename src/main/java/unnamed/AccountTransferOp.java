/*
 * Hands a zzah stub to a zzz service: when the superclass calls a, the service's zza receives the
 * inherited field d together with the stored stub.
 */
package unnamed;

import com.google.android.gms.auth.api.accounttransfer.AccountTransferClient;
import com.google.android.gms.internal.auth.zzah;
import com.google.android.gms.internal.auth.zzz;

public final class AccountTransferOp extends AccountTransferClient.c {
    public final zzah clientStub;

    public AccountTransferOp(AccountTransferClient client, zzah stub) {
        super(null);
        clientStub = stub;
    }

    @Override
    public final void a(zzz service) {
        service.zza(d, clientStub);
    }
}

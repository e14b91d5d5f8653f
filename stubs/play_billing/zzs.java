// Stand-in for Play Billing's AIDL service interface (IInAppBillingService) as the app's R8 build
// named it (billing 7.1.1 has another class under that name); no Play Store is here.
package play_billing;

import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;

public interface zzs {
    int zza(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extras) throws RemoteException;

    Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extras) throws RemoteException;

    Bundle zzf(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) throws RemoteException;

    Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) throws RemoteException;

    Bundle zzl(int apiVersion, String packageName, String type, Bundle skus, Bundle extras) throws RemoteException;

    void zzp(int apiVersion, String packageName, Bundle extras, ResultReceiver receiver) throws RemoteException;
}

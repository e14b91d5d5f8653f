// Stand-in for Google Mobile Ads' internal flag registry (zzba.zzc()); the ads SDK is not served,
// so every flag reads false.
package v4;

public final class AdConfigHolder {
    public static final AdConfigHolder instance = new AdConfigHolder();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object zza(Object flag) {
            return Boolean.FALSE;
        }
    }
}

// Stand-in for Play services measurement's service (obfuscated names as called): its log goes
// nowhere here.
package com.google.android.gms.measurement.internal;

public class zzgd {
    public Log zzaA() {
        return new Log();
    }

    public static class Log {
        public Log zzd() {
            return this;
        }

        public void zza(String message) {
        }
    }
}

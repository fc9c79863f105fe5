// Stand-in for the channel's union SDK (not served by any registry): where jumpTo goes.
package com.vivo.unionsdk.open;

public class VivoConstants {
    public enum JumpType {
        FORUM
    }
}

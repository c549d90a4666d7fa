// Stand-in for a static (makeup) part of an AR kernel configuration (AR rendering is not rebuilt): adds its
// makeup type.
package com.renvozo.mtlab.arkernelinterface.core.PartControl;

import com.renvozo.mtlab.arkernelinterface.core.ARKernelPartControlInterfaceJNI;

public class ARKernelStaticPartControlInterfaceJNI extends ARKernelPartControlInterfaceJNI {

    private final int muType;

    public ARKernelStaticPartControlInterfaceJNI(int partType, String customName, int muType) {
        super(partType, customName);
        this.muType = muType;
    }

    public int getMUType() {
        return muType;
    }
}

// Stand-in for the vendor magic pen view's callback (renamed interface): b when the view has its image,
// q0 when a stroke starts, h0 when it ends with paint, z0 when it ends without, K0 for a pen event the
// stand-in never sends.
package com.renvozo.mtlab.beautyplus.magicpen;

public interface b_2 {
    void b();

    void K0();

    void q0();

    void z0();

    void h0();
}

// Stand-in for a renamed (shrunk) tracking-result type of the camera SDK; the project only holds it.
package com.renvozo.library.d.b.c_2;

public class c_3 {
}

// Stand-in for a renamed (shrunk) face-detection buffer type of the camera SDK; the project only holds it.
package com.renvozo.library.d.b.f_2;

public class b_2 {
}

/*
 * String keys that name face regions, each formed as MUFACE_ plus a region name; EYELINE and
 * EYELINER are separate keys despite their close names.
 */
package com.elrovio.camera.param;

public interface MuFaceRegions {

    String MOUTH_TYPE = "MUFACE_MOUTH";

    String EYEBROW_TYPE = "MUFACE_EYEBROW";

    String CHEEK_TYPE = "MUFACE_CHEEK";

    String EYELINE_TYPE = "MUFACE_EYELINE";

    String EYELINER_TYPE = "MUFACE_EYELINER";

    String EYESHADOW_TYPE = "MUFACE_EYESHADOW";

    String EYEPUPIL_TYPE = "MUFACE_EYEPUPIL";

    String EYELASH_TYPE = "MUFACE_EYELASH";

    String HIGHLIGHT_TYPE = "MUFACE_HIGHLIGHT";
}

package com.elrovio.mypage;

/**
 * 相册选图结果的处理者。The album keeps a field of this type; the results themselves are returned
 * through the screen's result intent (RETURN_IMG_PATH, RETURN_FACE_INDEX, KEY_PUZZLE_REPLACE_URL).
 */
public class AlbumResultHelper {
}

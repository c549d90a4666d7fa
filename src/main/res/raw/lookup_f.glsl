precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D originalTexture;
uniform sampler2D lookupTexture;

// 512x512 的 8x8 查色表
void main() {
    vec4 color = texture2D(originalTexture, textureCoordinate);
    float blue = color.b * 63.0;
    vec2 q1 = vec2(floor(blue) - floor(floor(blue) / 8.0) * 8.0, floor(floor(blue) / 8.0));
    vec2 q2 = vec2(ceil(blue) - floor(ceil(blue) / 8.0) * 8.0, floor(ceil(blue) / 8.0));
    vec2 t1 = (q1 * 64.0 + 0.5 + color.rg * 63.0) / 512.0;
    vec2 t2 = (q2 * 64.0 + 0.5 + color.rg * 63.0) / 512.0;
    vec4 c = mix(texture2D(lookupTexture, t1), texture2D(lookupTexture, t2), fract(blue));
    gl_FragColor = vec4(c.rgb, color.a);
}

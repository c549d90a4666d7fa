precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float alpha;

// 锐化：原图加上与周围四点平均值之差
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec2 d = vec2(1.0 / 512.0);
    vec3 around = (texture2D(inputImageTexture, textureCoordinate + vec2(d.x, 0.0)).rgb
            + texture2D(inputImageTexture, textureCoordinate - vec2(d.x, 0.0)).rgb
            + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, d.y)).rgb
            + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, d.y)).rgb) * 0.25;
    gl_FragColor = vec4(clamp(color.rgb + (color.rgb - around) * alpha, 0.0, 1.0), color.a);
}

precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D maskTexture;
uniform float opacity;

// 涂抹层：按笔刷蒙版累加不透明度
void main() {
    float a = texture2D(maskTexture, textureCoordinate).a * opacity;
    gl_FragColor = vec4(a, a, a, a);
}

precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float level;
uniform vec2 center;

// 色散：红、蓝通道沿离中心的方向错开
void main() {
    vec2 dir = (textureCoordinate - center) * 0.02 * level;
    float r = texture2D(inputImageTexture, textureCoordinate + dir).r;
    vec4 g = texture2D(inputImageTexture, textureCoordinate);
    float b = texture2D(inputImageTexture, textureCoordinate - dir).b;
    gl_FragColor = vec4(r, g.g, b, g.a);
}

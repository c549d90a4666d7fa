precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float distanceValue;
uniform vec2 imagesize100;
uniform float maxsizelen100;

// 晕影：按到中心的距离压暗
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec2 p = (textureCoordinate - 0.5) * imagesize100;
    float d = length(p) / max(maxsizelen100, 1.0);
    float k = smoothstep(0.3, 1.0, d) * distanceValue;
    gl_FragColor = vec4(color.rgb * (1.0 - k), color.a);
}

precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D highlightDodgeTexture;
uniform float highDegree;

// 高光减淡：按亮度压低高光
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float lum = dot(color.rgb, vec3(0.299, 0.587, 0.114));
    float k = smoothstep(0.5, 1.0, lum) * highDegree;
    gl_FragColor = vec4(color.rgb * (1.0 - 0.3 * k), color.a);
}

precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float softness;
uniform float strength;
uniform float intensity;

// 美肤：与周围四点的均值按强度混合（柔化）
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float d = 0.002 + 0.004 * softness;
    vec4 blur = (texture2D(inputImageTexture, textureCoordinate + vec2(d, 0.0))
            + texture2D(inputImageTexture, textureCoordinate - vec2(d, 0.0))
            + texture2D(inputImageTexture, textureCoordinate + vec2(0.0, d))
            + texture2D(inputImageTexture, textureCoordinate - vec2(0.0, d))) * 0.25;
    gl_FragColor = mix(color, blur, clamp(strength * intensity, 0.0, 1.0));
}

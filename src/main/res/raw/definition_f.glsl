precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D grayBlurTexture;
uniform float sharpen;
uniform float structure;

// 清晰度：原图减去灰度模糊图得到细节，按力度加回
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float lum = dot(color.rgb, vec3(0.299, 0.587, 0.114));
    float blur = texture2D(grayBlurTexture, textureCoordinate).r;
    float detail = (lum - blur) * (sharpen + structure);
    gl_FragColor = vec4(clamp(color.rgb + detail, 0.0, 1.0), color.a);
}

precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D originalTexture;
uniform sampler2D effectiveTexture;
uniform sampler2D alphaChannel;
uniform float progress;

// 按蒙版与进度在原图与效果图之间混合
void main() {
    vec4 ori = texture2D(originalTexture, textureCoordinate);
    vec4 eff = texture2D(effectiveTexture, textureCoordinate);
    float a = texture2D(alphaChannel, textureCoordinate).r * progress;
    gl_FragColor = mix(ori, eff, a);
}

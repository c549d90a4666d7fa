precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D originalTexture;
uniform sampler2D effectiveTexture;
uniform float alpha;

// 按 alpha 在原图与效果图之间混合
void main() {
    vec4 ori = texture2D(originalTexture, textureCoordinate);
    vec4 eff = texture2D(effectiveTexture, textureCoordinate);
    gl_FragColor = mix(ori, eff, alpha);
}

precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float alpha;

// 褪色：抬高暗部、压低对比
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 faded = color.rgb * 0.8 + vec3(0.15);
    gl_FragColor = vec4(mix(color.rgb, faded, clamp(alpha, 0.0, 1.0)), color.a);
}

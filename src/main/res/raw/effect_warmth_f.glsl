precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float alpha;

// 色温：alpha > 0 偏暖（红加蓝减），< 0 偏冷
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    vec3 shift = vec3(0.1, 0.02, -0.1) * alpha;
    gl_FragColor = vec4(clamp(color.rgb + shift, 0.0, 1.0), color.a);
}

precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D mt_tempData3;
uniform float alpha;

// 暗部改善：按暗部蒙版（mt_tempData3）提亮暗部
void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float mask = texture2D(mt_tempData3, textureCoordinate).r;
    vec3 lifted = pow(color.rgb, vec3(1.0 / (1.0 + 0.6 * alpha)));
    gl_FragColor = vec4(mix(color.rgb, lifted, mask), color.a);
}

/*
 * Extends a texture filter with named extra shader inputs: textures, float, float-array and int
 * uniforms, and ratio uniforms read from dictionaries. The add methods either overwrite same-named
 * entries or append new ones. addTexture is queued as a draw task because it uploads textures,
 * while the uniform adds only edit lists. On each bind, bindTextures assigns the registered
 * textures to consecutive units starting at 1. It then sends every stored uniform, looking up each
 * location in the program captured by onInit.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.elrovio.beautymain.utils.TextureUtils;
import com.renvozo.core.parse.MteDict;
import com.renvozo.core.types.NativeBitmap;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public class TuneTextureFilter extends TextureFilter {
    /**
     * Set in onInit; until then bindTextures does nothing.
     */
    private ShaderProgram shaderProgram = null;
    private ArrayList<TextureInput> textureInputs = new ArrayList<>();
    private ArrayList<FloatArrayUniform> floatArrayUniforms = new ArrayList<>();
    private ArrayList<FloatUniform> floatUniforms = new ArrayList<>();
    private ArrayList<DictFloatUniform> dictFloatUniforms = new ArrayList<>();
    private ArrayList<IntUniform> intUniforms = new ArrayList<>();
    // NOTE: first picture's index is 0
    private int[] textureIndices = null;

    /**
     * Pairs the shader names with a linked program id. Locations are looked up on every call and
     * never cached.
     */
    public static class ShaderProgram {
        String vertexName;
        String fragmentName;
        int program;

        public ShaderProgram(String vertexName, String fragmentName, int program) {
            this.vertexName = vertexName;
            this.fragmentName = fragmentName;
            this.program = program;
        }

        public int getAttribLocation(String attribName) {
            return GLES20.glGetAttribLocation(program, attribName);
        }

        public int getUniformLocation(String uniformName) {
            return GLES20.glGetUniformLocation(program, uniformName);
        }
    }

    /**
     * One named texture source: an asset path, a native bitmap, a Bitmap or an existing texture
     * id. Only the id constructor sets textureId; the others leave it at 0 until addTexture
     * uploads the source.
     */
    public static class TextureInput {
        String path = null;
        NativeBitmap nativeBitmap = null;
        Bitmap bitmap = null;
        String name;
        int textureId;

        public TextureInput(String path, String name) {
            this.path = path;
            this.name = name;
        }

        public TextureInput(NativeBitmap bitmap, String name) {
            this.nativeBitmap = bitmap;
            this.name = name;
        }

        public TextureInput(Bitmap bitmap, String name) {
            this.bitmap = bitmap;
            this.name = name;
        }

        public TextureInput(int textureId, String name) {
            this.textureId = textureId;
            this.name = name;
        }
    }

    public static class FloatArrayUniform {
        float[] values;
        String name;

        public FloatArrayUniform(float[] values, String name) {
            this.values = values;
            this.name = name;
        }
    }

    public static class FloatUniform {
        float value;
        String name;

        public FloatUniform(float value, String name) {
            this.value = value;
            this.name = name;
        }
    }

    /**
     * Its value is the ratio of two dictionary values, resolved at each bind so it follows the
     * current texture size.
     */
    public static class DictFloatUniform {
        MteDict numerator;
        MteDict denominator;
        String name;

        public DictFloatUniform(MteDict numerator, MteDict denominator, String name) {
            this.numerator = numerator;
            this.denominator = denominator;
            this.name = name;
        }
    }

    public static class IntUniform {
        int value;
        String name;

        public IntUniform(int value, String name) {
            this.value = value;
            this.name = name;
        }
    }

    public TuneTextureFilter(Context context) {
        super(context);
    }

    public TuneTextureFilter(Context context, String vertexShaderString, String fragmentShaderString) {
        super(context, vertexShaderString, fragmentShaderString);

    }

    @Override
    public void release() {
        super.release();
        // Deletes every registered input texture, including ones passed in by id, and stores what
        // deleteTexture returns back in each entry.
        if (textureInputs != null) {
            for (TextureInput texture : textureInputs) {

                texture.textureId = TextureUtils.deleteTexture(texture.textureId);

            }
        }
    }

    @Override
    protected void bindInputTextures() {
        super.bindInputTextures();
        // Extra textures are numbered from unit 1.
        bindTextures(1);
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Captures the compiled program and shader names so bindTextures can look up uniform
        // locations.
        shaderProgram = new ShaderProgram(vertexShader, fragmentShader, program);
    }

    @Override
    public void drawWithMatrix(int textureId, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer, boolean bright) {
        super.drawWithMatrix(textureId, vertexBuffer, texCoordBuffer, bright);
    }

    public void setTextureIndices(int[] indices) {

        // When set, bindTextures binds only the listed positions, in the listed order, instead of
        // all inputs.
        textureIndices = indices;
    }

    public void addTexture(final TextureInput texture, final boolean mergeWithSameName) {
        queueDrawTask(new Runnable() {
            @Override
            public void run() {
                boolean need2Add = true;
                // With mergeWithSameName false, every same-named entry takes the new source in
                // place. With true, the input is always appended.
                if (!mergeWithSameName) {
                    for (TextureInput t : textureInputs) {
                        if (t.name.equals(texture.name)) {
                            int oldTextureId = t.textureId;
                            if (texture.path != null) {
                                t.textureId = TextureUtils.loadAssetTexture(context, texture.path);
                            } else if (texture.nativeBitmap != null) {
                                t.textureId = TextureUtils.loadTexture(texture.nativeBitmap.getImage(), true);
                                texture.nativeBitmap.recycle();
                            } else if (texture.bitmap != null) {
                                t.textureId = TextureUtils.loadTexture(texture.bitmap, true);
                            } else if (texture.textureId != -1 && GLES20.glIsTexture(texture.textureId)) {
                                t.textureId = texture.textureId;
                            }
                            // The old texture is deleted only when the id changed, so passing the
                            // same id again does not delete the live texture.
                            if (oldTextureId != t.textureId) {
                                TextureUtils.deleteTexture(oldTextureId);
                            }

                            need2Add = false;
                        }
                    }
                }

                // Appended inputs are uploaded from the first source that is set, checked in the
                // order path, native bitmap, Bitmap. An id-only input is appended with its id
                // unchanged.
                if (need2Add) {
                    if (texture.path != null) {
                        texture.textureId = TextureUtils.loadAssetTexture(context, texture.path);

                    } else if (texture.nativeBitmap != null) {
                        Bitmap bitmap = texture.nativeBitmap.getImage();
                        texture.textureId = TextureUtils.loadTexture(bitmap, true);

                    } else if (texture.bitmap != null) {
                        texture.textureId = TextureUtils.loadTexture(texture.bitmap, false);
                    }
                    textureInputs.add(texture);

                }

            }
        });
    }

    public void addFloatArrayUniform(FloatArrayUniform uniform, boolean mergeWithSameName) {
        boolean need2Add = true;
        // The uniform adds use the same flag rule as addTexture, but they run at once and only
        // update the list, whose values are sent at the next bind. Every same-named entry is
        // updated.
        if (!mergeWithSameName) {
            for (FloatArrayUniform u : floatArrayUniforms) {
                if (u.name.equals(uniform.name)) {
                    u.values = uniform.values;
                    need2Add = false;
                }
            }
        }

        if (need2Add) {
            floatArrayUniforms.add(uniform);

        }

    }

    public void addFloatUniform(FloatUniform uniform, boolean mergeWithSameName) {
        boolean need2Add = true;
        if (!mergeWithSameName) {
            for (FloatUniform u : floatUniforms) {
                if (u.name.equals(uniform.name)) {
                    u.value = uniform.value;
                    need2Add = false;
                }
            }
        }

        if (need2Add) {
            floatUniforms.add(uniform);

        }
    }

    public void addDictUniform(DictFloatUniform uniform, boolean mergeWithSameName) {
        boolean need2Add = true;
        if (!mergeWithSameName) {
            for (DictFloatUniform u : dictFloatUniforms) {
                if (u.name.equals(uniform.name)) {
                    u.denominator = uniform.denominator;
                    u.numerator = uniform.numerator;

                    need2Add = false;
                }
            }
        }

        if (need2Add) {
            dictFloatUniforms.add(uniform);

        }
    }

    public void addIntUniform(IntUniform uniform, boolean mergeWithSameName) {
        boolean need2Add = true;
        if (!mergeWithSameName) {
            for (IntUniform u : intUniforms) {
                if (u.name.equals(uniform.name)) {
                    u.value = uniform.value;

                    need2Add = false;
                }
            }
        }

        if (need2Add) {
            intUniforms.add(uniform);

        }
    }

    protected void bindTextures(int textureOffset) {
        if (shaderProgram == null || shaderProgram.program == 0) {
            return;
        }
        int textureIndex = textureOffset;
        // Without indices, inputs bind in list order. The unit counter advances even for an input
        // with id -1, so each input keeps the unit that matches its position. Example with offset
        // 1: inputs 0, 1 and 2 get units 1, 2 and 3.
        if (textureIndices == null) {
            for (TextureInput input : textureInputs) {
                if (input.textureId != -1) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureIndex);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, input.textureId);

                    GLES20.glUniform1i(shaderProgram.getUniformLocation(input.name), 0 + textureIndex);
                }
                textureIndex++;
            }
        } else if (textureIndices != null) {
            // Example: indices {2, 0} with offset 1 bind input 2 to unit 1 and input 0 to unit 2.
            // An index past the end of the list binds nothing but still uses up a unit.
            for (int index : textureIndices) {
                if (index < textureInputs.size()) {
                    TextureInput input = textureInputs.get(index);
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureIndex);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, input.textureId);

                    GLES20.glUniform1i(shaderProgram.getUniformLocation(input.name), 0 + textureIndex);

                }
                textureIndex++;
            }
        }

        for (FloatArrayUniform uniform : floatArrayUniforms) {
            // Lengths 1 to 4 map to the matching vector uniform. Any other length, including 0, is
            // sent as a float array with that many elements.
            switch (uniform.values.length) {
                case 1:
                    GLES20.glUniform1f(shaderProgram.getUniformLocation(uniform.name), uniform.values[0]);
                    break;
                case 2:
                    GLES20.glUniform2f(shaderProgram.getUniformLocation(uniform.name), uniform.values[0], uniform.values[1]);
                    break;
                case 3:
                    GLES20.glUniform3f(shaderProgram.getUniformLocation(uniform.name), uniform.values[0], uniform.values[1], uniform.values[2]);
                    break;
                case 4:
                    GLES20.glUniform4f(shaderProgram.getUniformLocation(uniform.name), uniform.values[0], uniform.values[1], uniform.values[2], uniform.values[3]);
                    break;
                default:
                    GLES20.glUniform1fv(shaderProgram.getUniformLocation(uniform.name), uniform.values.length, uniform.values, 0);
                    break;

            }
        }

        for (FloatUniform uniform : floatUniforms) {
            GLES20.glUniform1f(shaderProgram.getUniformLocation(uniform.name), uniform.value);
        }

        for (DictFloatUniform uniform : dictFloatUniforms) {
            // Example: numerator {DataType: string, value: imageWidth} and denominator {DataType:
            // number, value: 2} give 540 for a 1080-wide texture.
            float numerator = resolveDictValue(uniform.numerator);
            float denominator = resolveDictValue(uniform.denominator);
            GLES20.glUniform1f(shaderProgram.getUniformLocation(uniform.name), numerator / denominator);

        }

        for (IntUniform uniform : intUniforms) {
            GLES20.glUniform1i(shaderProgram.getUniformLocation(uniform.name), uniform.value);

        }
    }


    private float resolveDictValue(MteDict dict) {
        // Defaults to 1.0 when DataType is neither number nor string, or when the string is
        // neither imageWidth nor imageHeight, so an unrecognised denominator divides by 1.
        float result = 1.0f;
        String dataType = dict.stringValueForKey("DataType");
        if ("number".equals(dataType)) {
            result = dict.floatValueForKey("value");
        } else if ("string".equals(dataType)) {
            String value = dict.stringValueForKey("value");
            if ("imageWidth".equals(value)) {
                result = this.textureWidth;
            } else if ("imageHeight".equals(value)) {
                result = this.textureHeight;
            }
        }
        return result;
    }


}

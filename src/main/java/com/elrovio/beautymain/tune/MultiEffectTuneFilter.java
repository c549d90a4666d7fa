/*
 * Builds an ordered chain of effect groups from a dictionary and runs them in sequence, with each
 * group's first output texture becoming the next group's input. The name-addressed setters forward
 * uniform changes to every group whose name matches. refreshGroups queues a run of the chain, and
 * drawTexture drains pending tasks before drawing, so that run updates outputTexture first.
 * drawFrame shows outputTexture through the display filter, and saveToBitmap reads from the last
 * group.
 */
package com.elrovio.beautymain.tune;

import android.content.Context;

import com.renvozo.core.parse.MteDict;
import com.renvozo.core.types.NativeBitmap;

import java.nio.FloatBuffer;
import java.util.ArrayList;

public class MultiEffectTuneFilter extends ShaderTuneGroup {
    private ArrayList<EffectTextureTuneGroup> effectGroups = new ArrayList<>();
    private int outputTexture;

    public MultiEffectTuneFilter(Context context, MteDict dict) {
        super(context);
        loadGroups(context, dict);
        // Children are added in dictionary order, which is the same order applyGroups runs them
        // in.
        for (EffectTextureTuneGroup group : effectGroups) {
            addChild(group);
        }
    }

    private void applyGroups() {
        this.queueDrawTask(new Runnable() {
            @Override
            public void run() {
                // Example with groups A and B: textureId → A → A's textures[0] → B → B's
                // textures[0], which becomes outputTexture. With no groups, outputTexture is
                // simply textureId.
                int inputTexture = MultiEffectTuneFilter.this.textureId;

                for (int i = 0; i < MultiEffectTuneFilter.this.effectGroups.size(); ++i) {
                    EffectTextureTuneGroup group = MultiEffectTuneFilter.this.effectGroups.get(i);
                    group.prepareDraw();
                    group.drawTexture(inputTexture, MultiEffectTuneFilter.this.vertexBuffer, MultiEffectTuneFilter.this.texCoordBuffer);
                    inputTexture = group.getTextures()[0];
                }

                MultiEffectTuneFilter.this.outputTexture = inputTexture;
            }
        });
    }

    public void refreshGroups() {
        this.applyGroups();
    }

    @Override
    protected void drawFrame() {
        resetViewport();
        this.displayFilter.drawTexture(outputTexture, vertexBuffer, texCoordBuffer);
    }

    @Override
    protected void drawOutput() {
        // After the superclass output pass, outputTexture is switched to this group's own first
        // texture when one exists, replacing the chain result for the next drawFrame.
        super.drawOutput();
        int[] textures = this.textures;
        if (textures != null) {
            this.outputTexture = textures[0];
        }
    }


    public void setIntUniform(TuneTextureFilter.IntUniform uniform, String groupName, int perform) {
        // Every group whose name matches receives the value, so duplicate names are all updated
        // and an unknown name changes nothing. The setters below follow the same rule.
        for (EffectTextureTuneGroup group : this.effectGroups) {
            if (group.getName().equals(groupName)) {
                group.setIntUniform(uniform, perform);
            }
        }

    }

    public void setFloatArrayUniform(TuneTextureFilter.FloatArrayUniform uniform, String groupName, int perform) {
        for (EffectTextureTuneGroup group : this.effectGroups) {
            if (group.getName().equals(groupName)) {
                group.setFloatArrayUniform(uniform, perform);
            }
        }

    }

    public void setFloatUniform(TuneTextureFilter.FloatUniform uniform, String groupName, int perform) {
        for (EffectTextureTuneGroup group : this.effectGroups) {
            if (group.getName().equals(groupName)) {
                group.setFloatUniform(uniform, perform);
            }
        }

    }

    public void setTextureUniform(TuneTextureFilter.TextureInput texture, String groupName, int perform) {
        for (EffectTextureTuneGroup group : this.effectGroups) {
            if (group.getName().equals(groupName)) {
                group.setTextureUniform(texture, perform);
            }
        }

    }

    public void setTextureIndices(int[] indices, String groupName, int perform) {
        for (EffectTextureTuneGroup group : this.effectGroups) {
            if (group.getName().equals(groupName)) {
                group.setTextureIndices(indices, perform);
            }
        }

    }

    public void setFloat(String groupName, float value) {
        for (EffectTextureTuneGroup group : this.effectGroups) {
            if (group.getName().equals(groupName)) {
                group.setFloat(value);
            }
        }

    }

    @Override
    public void drawTexture(int texture, FloatBuffer vertexBuffer, FloatBuffer texCoordBuffer) {
        super.drawTexture(texture, vertexBuffer, texCoordBuffer);
        // Pending tasks, such as a queued chain run, execute after the superclass draw and before
        // drawByShowMode, so the displayed output reflects them within the same call.
        this.runPendingTasks();
        this.drawByShowMode();
    }

    @Override
    public void setShowMode(BaseTuneGroup.ShowMode mode) {
        super.setShowMode(mode);
        // The mode is copied to every group so the children draw in the same mode as the chain.
        for (EffectTextureTuneGroup group : this.effectGroups) {
            group.setShowMode(mode);
        }
    }

    private void loadGroups(Context context, MteDict groups) {

        for (int i = 0; i < groups.size(); ++i) {
            MteDict effectGroup = (MteDict) groups.objectForIndex(i);
            // Null entries are skipped, so the list can hold fewer groups than the dictionary has
            // entries.
            if (effectGroup != null) {
                EffectTextureTuneGroup group = new EffectTextureTuneGroup(context, effectGroup);
                this.effectGroups.add(group);
            }
        }

    }

    @Override
    public void saveToBitmap(NativeBitmap bitmap) {
        // Only the last group holds the end of the chain. With no groups, the bitmap is left
        // untouched.
        if (this.effectGroups != null && !this.effectGroups.isEmpty()) {
            EffectTextureTuneGroup lastGroup = this.effectGroups.get(this.effectGroups.size() - 1);
            lastGroup.saveToBitmap(bitmap);
        }

    }


}

/*
 * Receives the id of a function row tapped in FunctionAdapter.
 */
package app.quaranor;

import com.elrovio.beautymain.data.BeautyConstants;

/**
 * @desc 美颜tab 小功能 二级菜单选中监听器
 */
public interface FunctionSelectListener {

    void onFunctionSelected(@BeautyConstants.FunctionType int functionId);
}

// Stand-in for the TakePhoto library's InvokeListener: asked before each TakePhoto pick call.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

/**
 * 调用 TakePhoto 前的权限检查
 */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}

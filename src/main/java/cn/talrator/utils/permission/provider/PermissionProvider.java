/*
 * Subclasses FileProvider unchanged, giving the manifest a distinct provider class to declare.
 */
package cn.talrator.utils.permission.provider;

import androidx.core.content.FileProvider;

public class PermissionProvider extends FileProvider {
}

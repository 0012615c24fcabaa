// Stand-in for AndroidX ContextCompat/PermissionChecker under the name contextsupport.PermissionChecker; the work is in j0.h.
package contextsupport;

public class PermissionChecker extends j0.h {
}

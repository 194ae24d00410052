/*
 * Exposes the package's C2D_MESSAGE permission name as one string constant.
 */
package jp.alvelia.wedget;

public final class Manifest {
	public static final class permission {

		public final static String C2D_MESSAGE = "jp.alvelia.wedget.permission.C2D_MESSAGE";
	}
}

// Stand-in for Bukkit's Vector.
package org.bukkit.util;

public class Vector {

	private double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector normalize() {
		return multiply(1 / Math.sqrt(x * x + y * y + z * z));
	}

	public Vector multiply(double m) {
		x *= m;
		y *= m;
		z *= m;
		return this;
	}

	@Override
	public String toString() {
		// Rounds to two decimals, whereas Bukkit prints the components unrounded.
		return Math.round(x * 100) / 100.0 + "," + Math.round(y * 100) / 100.0 + ","
				+ Math.round(z * 100) / 100.0;
	}
}

/*
 * Accepts files whose name starts with a fixed prefix; deleteDatabaseFiles uses it to find master
 * journal files.
 */
package com.elmero.formaldehyde.db;

import java.io.File;
import java.io.FileFilter;

class PrefixFileFilter implements FileFilter {
	
	private final String prefix;
	
	PrefixFileFilter(String prefix) {
		this.prefix = prefix;
	}
	
	@Override
	public boolean accept(File pathname) {
		return pathname.getName().startsWith(prefix);
	}
}

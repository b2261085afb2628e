/*
 * A value entry that never has arguments; getArgs always returns null.
 */
package unnamed;

class PlainEntry implements ValueEntry { 

		private final Object value;
		
		public PlainEntry(Object value) {
			this.value = value;
		} 
		@Override
		public Object getValue() {
			return this.value;
		}

		@Override
		public Object[] getArgs() {
			return null;
		}
		
	}

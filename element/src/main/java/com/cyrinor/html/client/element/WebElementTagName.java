/*
 * Enumerates HTML tag names as constants, plus two lists of their name() strings for checking tags
 * by name.
 */
package com.cyrinor.html.client.element;

import java.util.ArrayList;
import java.util.List;

public enum WebElementTagName {	
	a,abbr,
	acronym,address,
	area,b,base,
	bdo,big,
	blockquote,body,
	br,button,
	caption,cite,
	code,col,
	colgroup,dd,
	del,dfn,
	div,dl,
	dt,em,
	fieldset,form,
	frame,frameset,
	head,hr,
	html,i,
	iframe,img,
	input,ins,
	kbd,label,
	legend,li,
	link,map,
	menu,meta,
	noframes,noscript,
	object,ol,
	optgroup,option,
	p,param,
	pre,q,
	samp,script,
	select,small,
	span,strong,
	style,sub,
	sup,table,
	tbody,td,
	textarea,tfoot,
	th,thead,
	title,tr,
	tt,ul,
	var;
	
	/**
	 * Form-control tags (button, input, select, textarea), built from name(), so entries equal the
	 * identifiers exactly, e.g. "textarea".
	 */
	public static final List<String> INPUT_TAG_NAMES; 
	static{
		INPUT_TAG_NAMES =new ArrayList<String>();
		INPUT_TAG_NAMES.add(button.name());
		INPUT_TAG_NAMES.add(input.name());
		INPUT_TAG_NAMES.add(select.name());
		INPUT_TAG_NAMES.add(textarea.name());
	}
	
	/**
	 * Header-cell tags; td is listed alongside th, so a header row built from either counts.
	 */
	public static final List<String> THEAD_CELL_TAG_NAMES; 
	static{
		THEAD_CELL_TAG_NAMES =new ArrayList<String>();
		THEAD_CELL_TAG_NAMES.add(th.name());
		THEAD_CELL_TAG_NAMES.add(td.name());
	}
	
}

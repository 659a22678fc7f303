#!/bin/sh
# Substituto (stand-in) do navegador Internet Explorer que a aba Documentation do Wizard inicia
# (abrirAplicativo) pelo nome "C:\Arquivos de programas\Internet Explorer\iexplore.exe"; nao e o
# navegador. O Maven o liga com esse nome em target/navegador, que fenvotia.sh e os testes poem no
# PATH. O Wizard nao le a saida do programa que inicia: a linha vai para a saida padrao do processo
# que o iniciou, o terminal do Wizard. Termina com 0.
# printf, nao echo: o caminho do Windows tem barras invertidas
{ printf 'Navegador (substituto): abrindo %s\n' "$1" >> "/proc/$PPID/fd/1"; } 2>/dev/null
exit 0
